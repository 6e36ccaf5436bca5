/*
 * Wraps the private SharedPreferences file "SpeedoMeterPro" behind typed getters and setters, one
 * key per value. All setters except setNotification commit synchronously through the single editor
 * created in the constructor. Every getter falls back to a default when its key is absent: "---"
 * for most strings, an empty string for the past destination, 0 for longs and the ID, false for
 * booleans, 100 for the warning limit and -1 for the camera speed limit. Separate instances open
 * the same file, so a value committed through one is visible to the others.
 */
package com.prisara.radar.Utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SaveValue {
    private static final String KEY_ALARM = "alarmKey";
    private static final String KEY_STOP_BY_USER = "stopBytheUser";
    private static final String KEY_WARNING = "warningOnOff";
    private static final String KEY_WARNING_LIMIT = "warningLimit";
    private final String CAMERASPEEDLIMIT = "cameraspeedlimit";
    private final String CITY = "city";
    private final String COUNTRY = "country";
    private String DEC = "decription";
    private final String HUMIDITY = "humidity";
    private String ID = "ID";
    /**
     * Default for missing string entries, except the past destination, which defaults to an empty
     * string.
     */
    private String NOT_FOUND = "---";
    private final String PASTDESTATION = "pastDestation";
    private final String PASTLATITUDE = "pastLatitude";
    private final String PASTLONGITUDE = "pastLongitude";
    private final String PRESSURE = "pressure";
    private String SUN_RISE = "sunrise";
    private String SUN_SET = "sunset";
    private String TEMP = "temp";
    private String TIME = "time";
    private SharedPreferences.Editor editor;
    private SharedPreferences pref;
    /**
     * Held in memory in this instance only; it is not stored in the preferences file.
     */
    private boolean notification;
    /**
     * One editor is kept and reused; commit() writes on the calling thread, and every setter
     * ignores its boolean result.
     */
    public SaveValue(Context context) {
        this.pref = context.getSharedPreferences("SpeedoMeterPro", Context.MODE_PRIVATE);
        this.editor = this.pref.edit();
    }

    public void setWarning(boolean value) {
        this.editor.putBoolean(KEY_WARNING, value).commit();
    }

    public boolean getWarning() {
        return this.pref.getBoolean(KEY_WARNING, false);
    }

    public void setWarningLimit(int value) {
        this.editor.putInt(KEY_WARNING_LIMIT, value).commit();
    }

    public int getWarningLimit() {
        // Falls back to 100 until setWarningLimit has stored a value.
        return this.pref.getInt(KEY_WARNING_LIMIT, 100);
    }

    public void SetAlarmOn(boolean value) {
        this.editor.putBoolean(KEY_ALARM, value).commit();
    }

    public boolean getAlarmOn() {
        return this.pref.getBoolean(KEY_ALARM, false);
    }

    public void setStopByUser(boolean value) {
        this.editor.putBoolean(KEY_STOP_BY_USER, value).commit();
    }

    public boolean getStopByUser() {
        return this.pref.getBoolean(KEY_STOP_BY_USER, false);
    }

    public String getCITY() {
        return this.pref.getString(CITY, this.NOT_FOUND);
    }

    public void setCITY(String value) {
        this.editor.putString(this.CITY, value).commit();
    }

    public String getCOUNTRY() {
        return this.pref.getString(COUNTRY, this.NOT_FOUND);
    }

    public void setCOUNTRY(String value) {
        this.editor.putString(this.COUNTRY, value).commit();
    }

    public String getHUMIDITY() {
        return this.pref.getString(HUMIDITY, this.NOT_FOUND);
    }

    public void setHUMIDITY(String value) {
        this.editor.putString(this.HUMIDITY, value).commit();
    }

    public String getPRESSURE() {
        return this.pref.getString(PRESSURE, this.NOT_FOUND);
    }

    public void setPRESSURE(String value) {
        this.editor.putString(this.PRESSURE, value).commit();
    }

    public String getTEMP() {
        return this.pref.getString(this.TEMP, this.NOT_FOUND);
    }

    public void setTEMP(String value) {
        this.editor.putString(this.TEMP, value).commit();
    }

    public String getTIME() {
        return this.pref.getString(this.TIME, this.NOT_FOUND);
    }

    public void setTIME(String value) {
        this.editor.putString(this.TIME, value).commit();
    }

    /**
     * Stored as a long; 0 means nothing has been saved.
     */
    public long getSUN_RISE() {
        return this.pref.getLong(this.SUN_RISE,  0);
    }
    public void setSUN_RISE(long value) {
        this.editor.putLong(this.SUN_RISE, value).commit();
    }
    public long getSUN_SET() {
        return this.pref.getLong(this.SUN_SET,  0);
    }
    public void setSUN_SET(long value) {
        this.editor.putLong(this.SUN_SET, value).commit();
    }

    /**
     * Defaults to 0 when never stored, so a stored 0 cannot be told apart from an unset ID.
     */
    public int getID() {
        return this.pref.getInt(this.ID,  0);
    }

    public void setID(int value) {
        this.editor.putInt(this.ID, value).commit();
    }

    public String getDEC() {
        return this.pref.getString(this.DEC, this.NOT_FOUND);
    }

    public void setDEC(String value) {
        this.editor.putString(this.DEC, value).commit();
    }
    /**
     * Coordinates are kept as long, so any fractional degrees must be encoded by the caller before
     * storing; the getters return the same long unchanged.
     */
    public void setPASTLATITUDE(long value) {
        this.editor.putLong(this.PASTLATITUDE, value).commit();
    }

    public void setPASTLONGITUDE(long value) {
        this.editor.putLong(this.PASTLONGITUDE, value).commit();
    }

    public void setPASTDESTATION(String value) {
        this.editor.putString(this.PASTDESTATION, value).commit();
    }

    public void setCAMERASPEEDLIMIT(int value) {
        this.editor.putInt(this.CAMERASPEEDLIMIT, value).commit();
    }

    public long getPastLatitude() {
        return this.pref.getLong(this.PASTLATITUDE, 0);
    }

    public long getPastLongitude() {
        return this.pref.getLong(this.PASTLONGITUDE, 0);
    }

    public String getPastDestation() {
        return this.pref.getString(this.PASTDESTATION, "");
    }

    public int getCAMERASPEEDLIMIT() {
        // -1 lets callers tell an unset limit from a stored limit of 0.
        return this.pref.getInt(this.CAMERASPEEDLIMIT, -1);
    }

    /**
     * Changes only this instance's field; nothing is committed, so a new SaveValue starts with
     * false again.
     */
    public void setNotification(boolean notification) {
        this.notification = notification;
    }
}
