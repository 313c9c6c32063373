/*
 * Bundle for one upload: the fee adjustment under "costAdjustmentDto", room units under "list" and
 * the order summary under "orderTemDto". The Java names differ from the JSON keys, so the keys
 * must stay as annotated for the JSON to keep its shape.
 */
package com.cydetec.foreman.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProjectQuoteManifestUpload {
    @SerializedName("costAdjustmentDto")
    private FeeAdjust feeAdjustment;
    /**
     * Each ProjectQuoteManifest in this list drops apartmentType on serialization, since that
     * field is transient.
     */
    @SerializedName("list")
    private List<ProjectQuoteManifest> projectQuoteManifests;
    @SerializedName("orderTemDto")
    private ProjectManifestAdjust projectManifestAdjust;



    public FeeAdjust getFeeAdjustment() {
        return feeAdjustment;
    }

    public void setFeeAdjustment(FeeAdjust feeAdjustment) {
        this.feeAdjustment = feeAdjustment;
    }

    public List<ProjectQuoteManifest> getProjectQuoteManifests() {
        return projectQuoteManifests;
    }

    public void setProjectQuoteManifests(List<ProjectQuoteManifest> projectQuoteManifests) {
        this.projectQuoteManifests = projectQuoteManifests;
    }

    public ProjectManifestAdjust getProjectManifestAdjust() {
        return projectManifestAdjust;
    }

    public void setProjectManifestAdjust(ProjectManifestAdjust projectManifestAdjust) {
        this.projectManifestAdjust = projectManifestAdjust;
    }
}
