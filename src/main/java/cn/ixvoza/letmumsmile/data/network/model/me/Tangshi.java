/*
 * Holds one glucose screening entry: type, result, three glucose readings and result images, all
 * strings except the image list. The three-argument constructor leaves the readings null, and the
 * six-argument one sets them as well.
 */
package cn.ixvoza.letmumsmile.data.network.model.me;

import java.util.List;

public class Tangshi {
    /**
     * A String, so compare it with "0" or "1", not with the numbers 0 and 1.
     */
    private String screenType; //0 正常 1 糖耐量
    private String result;
    private String openNeu;//空腹血糖
    private String syndromeEt;//一小时血糖
    private String syndromeTo;// 两小时血糖
    /**
     * The constructors and setResultImg store the list reference as given, without copying it, so
     * later changes to the caller's list show here.
     */
    private List<String> resultImg;//	检查结果图片

    /**
     * Leaves every field null until setters run.
     */
    public Tangshi() {
    }

    public Tangshi(String screenType, String result, List<String> resultImg) {
        this.screenType = screenType;
        this.result = result;
        this.resultImg = resultImg;
    }

    public Tangshi(String screenType, String result, String openNeu, String syndromeEt, String syndromeTo, List<String> resultImg) {
        this.screenType = screenType;
        this.result = result;
        this.openNeu = openNeu;
        this.syndromeEt = syndromeEt;
        this.syndromeTo = syndromeTo;
        this.resultImg = resultImg;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getOpenNeu() {
        return openNeu;
    }

    public void setOpenNeu(String openNeu) {
        this.openNeu = openNeu;
    }

    public String getSyndromeEt() {
        return syndromeEt;
    }

    public void setSyndromeEt(String syndromeEt) {
        this.syndromeEt = syndromeEt;
    }

    public String getSyndromeTo() {
        return syndromeTo;
    }

    public void setSyndromeTo(String syndromeTo) {
        this.syndromeTo = syndromeTo;
    }

    public List<String> getResultImg() {
        return resultImg;
    }

    public void setResultImg(List<String> resultImg) {
        this.resultImg = resultImg;
    }

    public String getScreenType() {
        return screenType;
    }

    public void setScreenType(String screenType) {
        this.screenType = screenType;
    }
}
