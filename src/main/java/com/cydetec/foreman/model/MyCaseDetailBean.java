/*
 * Wraps one case in a myCaseDto part holding address, decoration type, style, undertake, house
 * area text, cost, description and a list of picture strings. House area and cost are kept as
 * strings, not numbers. All fields have getters only.
 */
package com.cydetec.foreman.model;

import java.util.List;

/**
 * A case of the foreman with its pictures.
 */
public class MyCaseDetailBean {
    private MyCaseDtoBean myCaseDto;

    public MyCaseDtoBean getMyCaseDto() {
        return myCaseDto;
    }

    /**
     * decorationType, style and undertake may hold several dot-separated values.
     */
    public static class MyCaseDtoBean {
        private String address;
        private String decorationType;
        private String style;
        private String undertake;
        private String houseAreaString;
        private String cost;
        private String caseDescription;
        /**
         * list holds the case's pictures as strings and is null when never filled, as any unset
         * object field.
         */
        private List<String> list;

        public String getAddress() {
            return address;
        }

        public String getDecorationType() {
            return decorationType;
        }

        public String getStyle() {
            return style;
        }

        public String getUndertake() {
            return undertake;
        }

        public String getHouseAreaString() {
            return houseAreaString;
        }

        public String getCost() {
            return cost;
        }

        public String getCaseDescription() {
            return caseDescription;
        }

        public List<String> getList() {
            return list;
        }
    }
}
