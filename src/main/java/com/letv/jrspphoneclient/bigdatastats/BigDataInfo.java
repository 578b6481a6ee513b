/*
 * Holds four caller-supplied strings for init. BigDataSettings.init copies apType into SWITCH,
 * area into HOST, acode into PENDING_URL and extra into CHANNEL. Every setter except setExtra
 * returns this, so calls can be chained.
 */
package com.letv.jrspphoneclient.bigdatastats;

public class BigDataInfo {

    public BigDataInfo setApType(String apType) {
        this.apType = apType;
        return this;
    }

    public String getApType() {
        return apType;
    }

    public BigDataInfo setArea(String area) {
        this.area = area;
        return this;
    }

    public String getArea() {
        return area;
    }

    public BigDataInfo setAcode(String acode) {
        this.acode = acode;
        return this;
    }

    public String getAcode() {
        return acode;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    private String apType;
    private String area;
    private String acode;

    private String extra;

}
