/*
 * A Gson target for a package detail under obj. It holds a name, an integer price, a count, two
 * text fields and a list of price entries, one per undertake label.
 */
package com.cydetec.foreman.model;

import java.util.List;

public class ProduceDetail {

    public ObjBean obj;

    public static class ObjBean {
        /**
         * packageName : 绿色高性价比轻奢华套餐2
         * packagePrice : 225000
         * productSpecificationsList : [{"undertake":"包清","price":15},{"undertake":"半包","price":80},{"undertake":"全包","price":150}]
         * selectionTimes : 120
         */

        public String detailsPicture;
        public String packageName;
        /**
         * packagePrice is an int while each entry's price is a double, so a fractional package
         * price, such as 225000.5, fails to parse. Values beyond Integer.MAX_VALUE fail as well.
         */
        public int packagePrice;
        public int selectionTimes;
        public String context;
        public List<AcceptWayListBean> productSpecificationsList;

        /**
         * Each entry pairs an undertake label with a price. The label is text, unlike
         * OrderMainBean's int ACCEPT_WAY codes.
         */
        public static class AcceptWayListBean {
            /**
             * undertake : 包清
             * price : 15.0
             */

            private String undertake;
            private double price;

            public String getUndertake() {
                return undertake;
            }

            public void setUndertake(String undertake) {
                this.undertake = undertake;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }
        }
    }
}
