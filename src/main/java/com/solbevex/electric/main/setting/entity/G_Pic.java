package com.solbevex.electric.main.setting.entity;

import java.io.Serializable;

/**
 * Element type of UserBaseInfo's plist: a unit picture, by its path on the server.
 */
public class G_Pic implements Serializable {
    private String picfilename;

    public String getPicfilename() {
        return picfilename;
    }
}
