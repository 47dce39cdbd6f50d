/*
 * Pins the table behind getDescriptionByCode: each listed upload or token response code maps to
 * its own fixed text, and every other code gets one shared undefined-error text. It is a plain
 * JUnit test because the lookup needs no Android context.
 */
package com.galnovex.sns.im.util.message;

import static com.galnovex.sns.im.util.message.MessageResConstantsUtils.getDescriptionByCode;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MessageResConstantsUtilsTest {

    @Test
    public void eachListedCodeHasItsTextAndOthersTheDefault() {
        assertEquals("上传成功", getDescriptionByCode(200));
        assertEquals("没有上传的文件", getDescriptionByCode(400));
        // The text for code 100 is the same message the download test expects as the failure when
        // the stored token is empty.
        assertEquals("Token是空的", getDescriptionByCode(100));
        assertEquals("Token格式不合法", getDescriptionByCode(101));
        assertEquals("Token已过期", getDescriptionByCode(102));
        assertEquals("Token存在未知错误", getDescriptionByCode(103));
        assertEquals("用户和Token不匹配", getDescriptionByCode(104));
        assertEquals("上传资源者ID为空", getDescriptionByCode(105));
        assertEquals("上传资源者ID缺少应用key和企业key", getDescriptionByCode(106));
        assertEquals("资源接受者ID为空", getDescriptionByCode(107));
        assertEquals("资源接受者ID缺少应用key和企业key", getDescriptionByCode(108));
        assertEquals("文件名为空", getDescriptionByCode(109));
        assertEquals("文件大小为空", getDescriptionByCode(110));
        assertEquals("宽度为空", getDescriptionByCode(111));
        assertEquals("高度为空", getDescriptionByCode(112));
        assertEquals("宽度不是合法数字", getDescriptionByCode(114));
        assertEquals("高度不是合法数字", getDescriptionByCode(115));

        // 113 sits inside the listed range yet is unlisted, so the lookup must go code by code
        // rather than by range; zero, -1 and 500 check values outside the range.
        for (int unlisted : new int[] {113, 0, -1, 500}) {
            assertEquals("未定义错误", getDescriptionByCode(unlisted));
        }
    }
}
