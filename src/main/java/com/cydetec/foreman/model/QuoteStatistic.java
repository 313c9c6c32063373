/*
 * Groups project lists for one quote: six lists of ProjectQuoteManifest rows, one per space named
 * in the field, and two lists of ProjectQuoteOther.ListBean rows. All fields are public and null
 * until assigned.
 */
package com.cydetec.foreman.model;

import java.util.List;

public class QuoteStatistic {
    public List<ProjectQuoteManifest> roomProjectList;
    public List<ProjectQuoteManifest> hallProjectList;
    public List<ProjectQuoteManifest> kitchenProjectList;
    public List<ProjectQuoteManifest> balconyProjectList;
    public List<ProjectQuoteManifest> guardProjectList;
    public List<ProjectQuoteManifest> hallwayAisleProjectList;
    public List<ProjectQuoteOther.ListBean> listSoft;
    public List<ProjectQuoteOther.ListBean> listComPre;


}
