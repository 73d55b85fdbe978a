/*
 * Holds one hospital search result: a radius, a search count, a total count, an untyped lBSmap
 * value and a list of GpsDtoListBean entries, each of which lists its own Service entries. All
 * three levels are plain getter-and-setter holders with no logic. Nothing checks that searchCount
 * or totalCount match the list size or that the counts are non-negative.
 */
package cn.ixvoza.letmumsmile.data.network.model.bean;

import java.util.List;

public class HospitalListData {

    /**
     * lBSmap is typed Object, so callers must cast or inspect it; its getter and setter use the
     * capitalised LBSmap spelling.
     */
    private Object lBSmap;
    private int radius;
    private int searchCount;
    private int totalCount;
    /**
     * The setter stores the given list directly rather than a copy, and the field stays null until
     * set, so callers should check for null before iterating.
     */
    private List<GpsDtoListBean> gpsDtoList;

    public Object getLBSmap() {
        return lBSmap;
    }

    public void setLBSmap(Object lBSmap) {
        this.lBSmap = lBSmap;
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public int getSearchCount() {
        return searchCount;
    }

    public void setSearchCount(int searchCount) {
        this.searchCount = searchCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<GpsDtoListBean> getGpsDtoList() {
        return gpsDtoList;
    }

    public void setGpsDtoList(List<GpsDtoListBean> gpsDtoList) {
        this.gpsDtoList = gpsDtoList;
    }

    /**
     * Static nested, so entries can be built without an outer HospitalListData instance.
     */
    public static class GpsDtoListBean {

        /**
         * distance as a double and distanceStr as text are kept separately; setDistance does not
         * refresh distanceStr, so a caller changing one must update the other.
         */
        private double distance;
        private String distanceStr;
        private String hosName;
        private String level;
        private String hosId;
        private String img;

        public String getDistanceStr() {
            return distanceStr;
        }

        public void setDistanceStr(String distanceStr) {
            this.distanceStr = distanceStr;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        private int birthNum;
        private List<Service> hosServices;

        public int getBirthNum() {
            return birthNum;
        }

        public void setBirthNum(int birthNum) {
            this.birthNum = birthNum;
        }

        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public String getHosId() {
            return hosId;
        }

        public void setHosId(String hosId) {
            this.hosId = hosId;
        }

        public String getHosName() {
            return hosName;
        }

        public void setHosName(String hosName) {
            this.hosName = hosName;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public List<Service> getHosServices() {
            return hosServices;
        }

        public void setHosServices(List<Service> hosServices) {
            this.hosServices = hosServices;
        }


        /**
         * Holds two names for a service, serviceNameCh and serviceName, each set independently;
         * its fields are declared after its accessors.
         */
        public static class Service {
            public String getServiceNameCh() {
                return serviceNameCh;
            }

            public void setServiceNameCh(String serviceNameCh) {
                this.serviceNameCh = serviceNameCh;
            }

            public String getServiceName() {
                return serviceName;
            }

            public void setServiceName(String serviceName) {
                this.serviceName = serviceName;
            }

            private String serviceNameCh;
            private String serviceName;
        }
    }
}
