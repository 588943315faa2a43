/*
 * Declares one permission name: a fixed service prefix joined to this application's ID literal.
 */
package com.elvorio.wsy;

public final class Manifest { 
    public static final class permission { 
        public static final String hongtianesc=
                "getui.permission.GetuiService."
                        +"com.elvorio.hongtianesc";
    }
}
