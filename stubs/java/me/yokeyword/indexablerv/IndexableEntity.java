// Stand-in for IndexableEntity of me.yokeyword.indexablerv (not served): an entry of an indexed list.
package me.yokeyword.indexablerv;

/** getFieldIndexBy gives the text the entry is sorted by; its first letter (A-Z, else "#") is its section. */
public interface IndexableEntity {
    String getFieldIndexBy();
}
