package com.cydetec.foreman.model;

import java.util.List;

/**
 * A construction log: its text and photo urls.
 */
public class CheckLogBean {
    private String journalDto;
    private List<String> list;

    public String getJournalDto() {
        return journalDto;
    }

    public List<String> getList() {
        return list;
    }
}
