package com.mukesh.stationcode.other;

/**
 * One row of tblName: a station (gender boy) or siding (gender girl) with its code in mean.
 * charToSearch is the index letter, search text or FAV_DETAIL_PAGE_CHAR that produced the row,
 * and res is the "success" or "fail" that sqliteHelper reports for the operation.
 */
public class BabyNameModel {
    /**
     * Every field holds Java's default, 0 or null, until its setter runs. No setter checks its
     * argument.
     */
    private long id;
    private String name, mean, gender, charToSearch, res;
    /**
     * This is an int flag, not a boolean. A newly inserted row reads 0, and the favourite tests
     * flip it.
     */
    private int isFav;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMean() {
        return mean;
    }

    public void setMean(String mean) {
        this.mean = mean;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getCharToSearch() {
        return charToSearch;
    }

    public void setCharToSearch(String charToSearch) {
        this.charToSearch = charToSearch;
    }

    public String getRes() {
        return res;
    }

    public void setRes(String res) {
        this.res = res;
    }

    public int getIsFav() {
        return isFav;
    }

    public void setIsFav(int isFav) {
        this.isFav = isFav;
    }
}
