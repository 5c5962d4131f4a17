/*
 * Integer codes 1 to 11 compared with IndexMissionData types; IndexViewModel uses TYPE_1 for its
 * completion check and TYPE_2 as the mission that freezes.
 */
package app.util4;

public interface MissionType {
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_5 = 5;
    public static final int TYPE_6 = 6;
    public static final int TYPE_7 = 7;
    public static final int TYPE_8 = 8;
    public static final int TYPE_9 = 9;
    public static final int TYPE_10 = 10;
    public static final int TYPE_11 = 11;


}
