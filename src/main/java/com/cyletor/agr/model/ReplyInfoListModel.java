/*
 * Holds a list of ReplyInfoModel entries and is Serializable; its elements are Serializable too,
 * so the whole list can be serialized.
 */
package com.cyletor.agr.model;

import java.io.Serializable;
import java.util.List;

public class ReplyInfoListModel implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<ReplyInfoModel> replyInfo;

    public List<ReplyInfoModel> getReplyInfo() { return replyInfo; }
}
