/*
 * Holds four public string fields, which toString prints with each value quoted; main fills three
 * of them and prints the result.
 */
package com.bj.mindmapping.customize.treeview.model;

import android.os.Build;

import com.xbq.xbqcore.utils.PublicUtils;

public class Conf {

    public String app_version;
    public String android_version;
    public String map_name;
    public String date;

    @Override
    public String toString() {
        return "Conf{" +
                "app_version='" + app_version + '\'' +
                ", android_version='" + android_version + '\'' +
                ", map_name='" + map_name + '\'' +
                ", date='" + date + '\'' +
                '}';
    }

    public static void main(String[] args) {
        // android_version receives Build.BRAND and date receives a fixed literal; map_name is left
        // null, so the output shows map_name='null'.
        Conf conf = new Conf();
        conf.android_version = Build.BRAND;
        conf.app_version = PublicUtils.getAppVersionName();
        conf.date = "2020-12-20";
        System.out.println(conf.toString());
    }

}
