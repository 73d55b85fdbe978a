/*
 * Lets a caller ask any status fragment for its answers as a string map through getPostMap,
 * without knowing which fragment it is.
 */
package cn.ixvoza.letmumsmile.ui.slectstatus.editstatefragments;

import java.util.HashMap;

public interface StatusFragment {

    HashMap<String,String> getPostMap();
}
