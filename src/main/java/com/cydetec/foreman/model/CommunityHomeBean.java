/*
 * Wraps one HomeBean under obj, which holds a name, a post count, an avatar and a city.
 */
package com.cydetec.foreman.model;

public class CommunityHomeBean {

    public HomeBean obj;

    public static class HomeBean {

        public String truename;
        public int postNum;
        public String avatar;
        public String city;
    }
}
