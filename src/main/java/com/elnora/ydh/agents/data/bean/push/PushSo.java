/*
 * Carries a push's custom content as raw, unparsed JSON text; the field stays null when nothing
 * sets it.
 */
package com.elnora.ydh.agents.data.bean.push;

import java.io.Serializable;

/**
 * A push as parsed from its JSON. custom_content is the JSON text of the push's custom content.
 */
public class PushSo implements Serializable {

    /**
     * A fixed version id, so serialized copies stay readable as long as the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    private String custom_content;

    public String getCustom_content() {
        return custom_content;
    }
}
