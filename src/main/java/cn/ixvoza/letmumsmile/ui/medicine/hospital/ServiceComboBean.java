/*
 * Maps the service-package listing. The outer object only wraps returnObject, a PageBean page
 * whose entries are ListBean packages. Each package is read-only and carries its price both as a
 * number and as ready-made text in priceStr.
 */
package cn.ixvoza.letmumsmile.ui.medicine.hospital;

import cn.ixvoza.letmumsmile.data.network.model.bean.PageBean;

/** One page of a hospital's service packages (/shop/Product/Products). */
public class ServiceComboBean {
    private ReturnObjectBean returnObject;

    public ReturnObjectBean getReturnObject() {
        return returnObject;
    }

    public static class ReturnObjectBean extends PageBean<ReturnObjectBean.ListBean> {
        public static class ListBean {
            private String uuid;
            private String name;
            private String secondName;
            private String pics;
            /**
             * The price as a double; priceStr is a separate field and is not derived from it here.
             */
            private double price;
            private String priceStr;

            public String getUuid() {
                return uuid;
            }

            public String getName() {
                return name;
            }

            public String getSecondName() {
                return secondName;
            }

            public String getPics() {
                return pics;
            }

            public double getPrice() {
                return price;
            }

            public String getPriceStr() {
                return priceStr;
            }
        }
    }
}
