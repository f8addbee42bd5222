/*
 * Six key project nodes, codes 1 to 6, each paired with a label constant. getName turns a code
 * into its label, and no reverse lookup is provided.
 */
package org.evlaren.schedulemanagement.constant;

/**
 * 关键节点
 */
public class KeyNodesCon {
    public static final String projectApprovalStr = "立项";
    public static final short projectApproval = 1;
    public static final String startCertificateStr = "开工证";
    public static final short startCertificate = 2;
    public static final String positiveNegativeZeroStr = "正负零";
    public static final short positiveNegativeZero = 3;
    public static final String openToBookingStr = "预售";
    public static final short openToBooking = 4;
    public static final String sealRoofStr = "封顶";
    public static final short sealRoof = 5;
    public static final String checkInStr = "入住";
    public static final short checkIn = 6;

    /**
     * Returns the shared constant; for example, sealRoof (5) gives sealRoofStr. Codes outside 1 to
     * 6 give an empty string.
     */
    public static String getName(short keyNodes){
        String name = "";
        switch (keyNodes){
            case projectApproval:
                name =  projectApprovalStr;
                break;
            case startCertificate:
                name = startCertificateStr;
                break;
            case positiveNegativeZero:
                name = positiveNegativeZeroStr;
                break;
            case openToBooking:
                name = openToBookingStr;
                break;
            case sealRoof:
                name = sealRoofStr;
                break;
            case checkIn:
                name = checkInStr;
                break;
            default:break;
        }
        return name;
    }
}
