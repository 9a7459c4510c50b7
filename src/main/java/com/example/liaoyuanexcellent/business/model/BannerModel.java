/*
 * Holds one record of eight string fields, each with a plain getter and setter and no other logic.
 * Fields named like ids or a creation time are still plain strings, so any number or date parsing
 * is up to the caller. Every field reads as null until its setter runs, and setters store null or
 * empty values unchanged. Instances are mutable and share no state with each other.
 */
package com.example.liaoyuanexcellent.business.model;

public class BannerModel {

    private String PATH;
    private String PICTURES_ID;
    private String BZ;
    private String MASTER_ID;
    private String TITLE;
    private String CREATETIME;
    private String NAME;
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
