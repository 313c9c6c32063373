/*
 * A single-method callback that hands a list of quote manifest rows to whoever gathers them.
 */
package com.cydetec.foreman.infrastructure.base.interfaces;

import com.cydetec.foreman.model.ProjectQuoteManifest;

import java.util.List;

public interface ProjectQuoteManifestDataCollector {
    void collect(List<ProjectQuoteManifest> list);
}
