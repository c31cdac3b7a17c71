/*
 * Produces random version 4 UUID strings, either one at a time or as an array of a requested
 * count.
 */
package com.solbevex.electric.base.util;

import java.util.UUID;

public class UUIDutil {
    public static String getUUID(){
        return UUID.randomUUID().toString();
    }
    public static String[] getUUID(int num){
        // Zero or negative counts return null rather than an empty array.
        if(num<1){
            return null;
        }
        else {
            String[] uuids= new String[num];
            for (int i = 0; i <num ; i++) {
                uuids[i]=getUUID();
            }
            return uuids;
        }
    }
}
