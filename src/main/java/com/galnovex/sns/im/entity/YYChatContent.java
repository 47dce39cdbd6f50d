/*
 * Attachment part of a message: the server's attachment id and the file extension, which the
 * download tests combine into names such as att1.jpg. It is Serializable so it travels inside a
 * serialized YYMessage.
 */
package com.galnovex.sns.im.entity;

import java.io.Serializable;

/**消息内容：附件*/
public class YYChatContent implements Serializable {

    private static final long serialVersionUID = 1L;

    private String attachId;
    private String fileExtension;

    public String getAttachId() {
        return attachId;
    }

    public void setAttachId(String attachId) {
        this.attachId = attachId;
    }

    public String getFileExtension() {
        return fileExtension;
    }

    public void setFileExtension(String fileExtension) {
        this.fileExtension = fileExtension;
    }
}
