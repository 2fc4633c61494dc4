/*
 * Describes one monthly report entry; getUrl prefixes url with ip when ip starts with "http", and
 * with the caller's resApi otherwise.
 */
package com.jalnolin.common.model;

public class MonthReport {
    public int id;
    public long station_id;
    public String station_name;
    public String customer_name;
    public String ip;
    public String url;
    public int ym;// YYYYMM
    public int status;

    public String getUrl(String resApi){

         if (ip != null && ip.startsWith("http")){

            return ip+url;

        }else {
             return resApi + url;
         }

    }
}
