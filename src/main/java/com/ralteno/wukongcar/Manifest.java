package com.ralteno.wukongcar;

public final class Manifest {
    /**
     * This permission name embeds the application ID, so keep both in step.
     */
    public static final class permission {
        //BEGIN, Baidu Push
        public static final  java.lang.String wukongcar="baidu.push.permission.WRITE_PUSHINFOPROVIDER.com.ralteno.wukongcar";
        //END, Baidu Push
    }
}
