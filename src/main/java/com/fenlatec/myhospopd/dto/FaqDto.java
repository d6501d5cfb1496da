/*
 * Gson wrapper that maps the "FAQ" JSON array to Faq objects; the list is null when the key is
 * absent.
 */
package com.fenlatec.myhospopd.dto;

import com.fenlatec.myhospopd.model.Faq;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FaqDto implements Serializable {

    @SerializedName("FAQ")
    @Expose
    private List<Faq> faqList;

    public List<Faq> getFaqList() {
        return faqList;
    }

    @Override
    public String toString() {
        return "FaqDto{" + "faqList=" + faqList + '}';
    }
}
