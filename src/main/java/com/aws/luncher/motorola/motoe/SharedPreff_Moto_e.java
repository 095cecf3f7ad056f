/*
 * Persists a step count, a saved date string and two parallel history lists, one of step counts
 * and one of dates, through static getters and setters. Lists are written as one comma-joined
 * string and read back by splitting, and a stored string set is still accepted on read. The list
 * getters return a new ArrayList, or null when nothing usable is stored, and callers treat null as
 * no history.
 */
package com.aws.luncher.motorola.motoe;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

/**
 * Static helpers over SharedPreferences. Each value lives in its own preferences file, named the
 * same as its key and opened with MODE_PRIVATE.
 */
public class SharedPreff_Moto_e {

    /**
     * Reassigned by every method before use, so between calls it only holds whichever preferences
     * file was opened last.
     */
    public static SharedPreferences pref;
    public static SharedPreferences.Editor editor;
    public static String usertype = "usertype";
    public static String date = "zipcode";
    public static String steps = "work";
    public static String stepsList = "stepsList";
    public static String dateList = "dateList";
    public static int getSteps(Context context) {
        pref = context.getSharedPreferences(steps, Context.MODE_PRIVATE);
        // Returns 0 when no count is saved, so a missing count and a count of zero look the same.
        return pref.getInt(steps, 0);
    }

    public static void setSteps(int data, Context context) {
        pref = context.getSharedPreferences(steps, Context.MODE_PRIVATE);
        pref.edit().putInt(steps, data).apply();
    }

    public static String getDate(Context context) {
        pref = context.getSharedPreferences(date, Context.MODE_PRIVATE);
        // Null when no date has been saved, which the step counter treats as its first run.
        return pref.getString(date, null);
    }

    public static void setDate(String data, Context context) {
        pref = context.getSharedPreferences(date, Context.MODE_PRIVATE);
        pref.edit().putString(date, data).apply();
    }

    public static List getStepsList(Context context) {
        pref = context.getSharedPreferences(stepsList, Context.MODE_PRIVATE);
        // The stored type is checked through getAll() first, because getString on a key that holds
        // a string set throws ClassCastException. Example: "250,40" splits to ["250", "40"], and a
        // saved empty string splits to an empty list, not null.
        if (pref.getAll().get(stepsList) instanceof String){
            String data = pref.getString(stepsList,null);
            return new ArrayList<>(Arrays.asList(TextUtils.split(data, ",")));

        }
        // A set saved by an earlier version is read as it stands.
        else if (pref.getAll().get(stepsList) instanceof Set) return new ArrayList<>(pref.getStringSet(stepsList, null));
        else return  null;

    }

    /**
     * Stored as one comma-joined string, so repeated entries and their order are kept. Entries are
     * counts and yyyy-MM-dd dates, which hold no comma. apply() writes in the background.
     */
    public static void setStepsList(List data, Context context) {
        pref = context.getSharedPreferences(stepsList, Context.MODE_PRIVATE);
        Log.e("TAG", "item added into memory");
        // join uses each element's toString, so Integer counts stored here come back as Strings on
        // the next read.
        pref.edit().putString(stepsList, TextUtils.join(",", data)).apply();
    }

    public static List getDateList(Context context) {
        pref = context.getSharedPreferences(dateList, Context.MODE_PRIVATE);
        if (pref.getAll().get(dateList) instanceof String){
            String data = pref.getString(dateList,null);
            return new ArrayList<>(Arrays.asList(TextUtils.split(data, ",")));
        }
        // Same reading rules as getStepsList: null when the key is absent or holds another type.
        if (pref.getAll().get(dateList) instanceof Set) return new ArrayList<>(pref.getStringSet(dateList, null));
        return null;
    }

    public static void setDateList(List data, Context context) {
        pref = context.getSharedPreferences(dateList, Context.MODE_PRIVATE);
        Log.e("TAG", "item added into memory");
        pref.edit().putString(dateList, TextUtils.join(",", data)).apply();
    }

    /**
     * Clears only the count; the saved date stays, and getSteps returns 0 afterwards.
     */
    public static void removeData(Context context){
        pref=  context.getSharedPreferences(steps, Context.MODE_PRIVATE);
        pref.edit().remove(steps).apply();
    }
    /**
     * After this both list getters return null until a list is saved again.
     */
    public static void removeLists(Context context){
        pref=  context.getSharedPreferences(stepsList, Context.MODE_PRIVATE);
        pref.edit().remove(stepsList).apply();
        pref=  context.getSharedPreferences(dateList, Context.MODE_PRIVATE);
        pref.edit().remove(dateList).apply();

    }


}
