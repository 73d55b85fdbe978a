/*
 * Groups one AntenatalArchivesDto with two medical-history collections into a single object, using
 * plain getters and setters with no checks.
 */
package cn.ixvoza.letmumsmile.data.network.model.bean;

import java.util.List;

public class AntenalRecorePostBean {

    public AntenatalArchivesDto getAntenatalArchivesDto() {
        return antenatalArchivesDto;
    }

    public void setAntenatalArchivesDto(AntenatalArchivesDto antenatalArchivesDto) {
        this.antenatalArchivesDto = antenatalArchivesDto;
    }

    public Object getNormalMedicalHistoryList() {
        return normalMedicalHistoryList;
    }

    public void setNormalMedicalHistoryList(Object normalMedicalHistoryList) {
        this.normalMedicalHistoryList = normalMedicalHistoryList;
    }

    public List<MedicalHistory> getGestationMedicalHistoryList() {
        return gestationMedicalHistoryList;
    }

    public void setGestationMedicalHistoryList(List<MedicalHistory> gestationMedicalHistoryList) {
        this.gestationMedicalHistoryList = gestationMedicalHistoryList;
    }

    /**************************************************************************
     * 成员变量
     **************************************************************************
     */
    private AntenatalArchivesDto antenatalArchivesDto;
    /**
     * Typed as Object, so any value can be set and the getter hands it back unchanged. Callers
     * must cast, and a wrong cast fails only at run time with ClassCastException.
     */
    private Object normalMedicalHistoryList;
    private List<MedicalHistory> gestationMedicalHistoryList;
}
