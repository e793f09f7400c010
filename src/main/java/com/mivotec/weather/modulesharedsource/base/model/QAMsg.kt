/*
 * Describes one question-and-answer message: when it was sent, whether it carries text, an image
 * or a log, and which way it travels. Type and Direct each turn into a fixed integer code with
 * toInt and back with valueOf, so either can be stored or sent as a number. Gson still reads and
 * writes the type and direct fields by enum constant name, not by these codes.
 */
package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class QAMsg(
    @SerializedName("msgTime") var msgTime: String,               // 消息时间
    @SerializedName("type") var type: Companion.Type,             // 消息内容type
    @SerializedName("direct") var direct: Companion.Direct        // 消息方向
) : Serializable {

    companion object {

        /**
         * 消息内容类型
         */
        enum class Type {
            // 文本
            TXT,

            // 图片
            IMAGE,

            // 日志
            LOG;

            /**
             * Each code is written out per constant rather than taken from the ordinal, so
             * reordering the constants keeps the codes.
             */
            fun toInt(): Int {
                return when (this) {
                    TXT -> 0
                    IMAGE -> 1
                    LOG -> 2
                }
            }

            companion object {
                // 未知值按文本处理
                fun valueOf(value: Int): Type {
                    // This is the inverse of toInt. For example, 1 gives IMAGE, and 5 gives TXT.
                    return when (value) {
                        0 -> TXT
                        1 -> IMAGE
                        2 -> LOG
                        else -> TXT
                    }
                }
            }
        }

        /**
         * 消息方向
         */
        enum class Direct {
            // 发送
            SEND,

            // 接收
            RECEIVE;

            fun toInt(): Int {
                return when (this) {
                    SEND -> 0
                    RECEIVE -> 1
                }
            }

            companion object {
                // 未知值按发送处理
                fun valueOf(value: Int): Direct {
                    // For example, 1 gives RECEIVE, and 2 gives SEND.
                    return when (value) {
                        0 -> SEND
                        1 -> RECEIVE
                        else -> SEND
                    }
                }
            }
        }
    }

}
