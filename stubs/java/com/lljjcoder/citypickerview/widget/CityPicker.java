// Stand-in for CityPicker of com.lljjcoder.citypickerview (not served): only its Builder is used by the app, which never shows the picker.
package com.lljjcoder.citypickerview.widget;

import android.content.Context;

/** Keeps the builder's settings; the app builds one picker and calls nothing on it. */
public class CityPicker {
    /**
     * No popup or wheels are ever made from these settings, while the library's CityPicker shows a
     * popup of province, city and district wheels built from them.
     */
    private final Builder settings;

    private CityPicker(Builder builder) {
        settings = builder;
    }

    public static class Builder {
        final Context context;
        int textSize, textColor, backgroundPop, visibleItems, itemPadding;
        String title, titleBackgroundColor, titleTextColor, confirmTextColor, cancelTextColor, province, city, district;
        boolean provinceCyclic, cityCyclic, districtCyclic, onlyProvinceAndCity;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder textSize(int v) { textSize = v; return this; }
        public Builder textColor(int v) { textColor = v; return this; }
        public Builder title(String v) { title = v; return this; }
        public Builder backgroundPop(int v) { backgroundPop = v; return this; }
        public Builder titleBackgroundColor(String v) { titleBackgroundColor = v; return this; }
        public Builder titleTextColor(String v) { titleTextColor = v; return this; }
        public Builder confirTextColor(String v) { confirmTextColor = v; return this; }
        public Builder cancelTextColor(String v) { cancelTextColor = v; return this; }
        public Builder province(String v) { province = v; return this; }
        public Builder city(String v) { city = v; return this; }
        public Builder district(String v) { district = v; return this; }
        public Builder provinceCyclic(boolean v) { provinceCyclic = v; return this; }
        public Builder cityCyclic(boolean v) { cityCyclic = v; return this; }
        public Builder districtCyclic(boolean v) { districtCyclic = v; return this; }
        public Builder visibleItemsCount(int v) { visibleItems = v; return this; }
        public Builder itemPadding(int v) { itemPadding = v; return this; }
        public Builder onlyShowProvinceAndCity(boolean v) { onlyProvinceAndCity = v; return this; }

        public CityPicker build() {
            return new CityPicker(this);
        }
    }
}
