/*
 * Plain data holder for eight String values, each reached through a matching get/set pair; setters
 * store exactly what they are given, null included, with no checks or conversion.
 */
package com.example.lycityservice.business.model;

public class BannerModel {
    private String PATH;
    private String PICTURES_ID;
    private String BZ;
    private String MASTER_ID;
    private String TITLE;
    /**
     * CREATETIME is held as text, so any parsing into a date or ordering by time has to happen in
     * the caller.
     */
    private String CREATETIME;
    private String NAME;
    /**
     * ROW_ID is a String too: compare two ids with equals rather than ==, and note that sorting
     * them as text puts "10" before "9".
     */
    private String ROW_ID;

    public String getPATH() {
        return PATH;
    }

    public void setPATH(String PATH) {
        this.PATH = PATH;
    }

    public String getPICTURES_ID() {
        return PICTURES_ID;
    }

    public void setPICTURES_ID(String PICTURES_ID) {
        this.PICTURES_ID = PICTURES_ID;
    }

    public String getBZ() {
        return BZ;
    }

    public void setBZ(String BZ) {
        this.BZ = BZ;
    }

    public String getMASTER_ID() {
        return MASTER_ID;
    }

    public void setMASTER_ID(String MASTER_ID) {
        this.MASTER_ID = MASTER_ID;
    }

    public String getTITLE() {
        return TITLE;
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }

    public String getCREATETIME() {
        return CREATETIME;
    }

    public void setCREATETIME(String CREATETIME) {
        this.CREATETIME = CREATETIME;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getROW_ID() {
        return ROW_ID;
    }

    public void setROW_ID(String ROW_ID) {
        this.ROW_ID = ROW_ID;
    }
}
