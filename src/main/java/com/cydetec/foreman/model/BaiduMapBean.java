/*
 * Holds a lookup result in nested levels. Callers read getResult().getAddressComponent() for the
 * province, city and district text, and getResult().getLocation() for lat and lng. Only getters
 * exist, so a level missing from the source stays null, and a missing coordinate reads as 0; each
 * level needs a null check before the next is read.
 */
package com.cydetec.foreman.model;

/**
 * Reverse geocoding answer of the map lookup.
 */
public class BaiduMapBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private AddressComponentBean addressComponent;
        private LocationBean location;

        public AddressComponentBean getAddressComponent() {
            return addressComponent;
        }

        public LocationBean getLocation() {
            return location;
        }

        public static class AddressComponentBean {
            private String province;
            private String city;
            private String district;

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getDistrict() {
                return district;
            }
        }

        public static class LocationBean {
            private double lat;
            private double lng;

            public double getLat() {
                return lat;
            }

            public double getLng() {
                return lng;
            }
        }
    }
}
