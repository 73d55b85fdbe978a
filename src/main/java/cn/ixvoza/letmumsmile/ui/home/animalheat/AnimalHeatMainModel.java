/*
 * Implements the animal-heat Model with no methods, so it offers only what BaseModel declares.
 */
package cn.ixvoza.letmumsmile.ui.home.animalheat;

public class AnimalHeatMainModel implements AnimalHeatMainContract.Model {
}
