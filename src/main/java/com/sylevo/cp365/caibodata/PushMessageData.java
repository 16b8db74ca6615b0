/*
 * Holds the messages of a reply as a list of Message entries with read-only String fields; data
 * starts null and has no setter here. Because uri is JSON text, any routing must parse it first
 * and cope with null or malformed text. createTime is likewise a plain string.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/** The push messages the backend held for a user; uri is the message's routing as JSON text. */
public class PushMessageData extends BaseData {
    private List<Message> data;

    public List<Message> getData() {
        return data;
    }

    public static class Message {
        private String packetId;
        private String from;
        private String title;
        private String message;
        private String createTime;
        private String uri;

        public String getPacketId() {
            return packetId;
        }

        public String getFrom() {
            return from;
        }

        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getUri() {
            return uri;
        }
    }
}
