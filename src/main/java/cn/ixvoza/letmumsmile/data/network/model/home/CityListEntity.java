package cn.ixvoza.letmumsmile.data.network.model.home;

import java.util.List;
import me.yokeyword.indexablerv.IndexableEntity;

/** One initial-letter group of the city list (User/allcity). */
public class CityListEntity {
    private List<CityEntity> citys;

    public List<CityEntity> getCitys() {
        return citys;
    }

    public static class CityEntity implements IndexableEntity {
        private String cityId;
        private String cityName;
        private String fpy;

        @Override
        public String getFieldIndexBy() {
            // The index groups by initial letter: the server's pinyin gives it.
            return fpy;
        }

        public String getCityId() {
            return cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public String getFpy() {
            return fpy;
        }
    }
}
