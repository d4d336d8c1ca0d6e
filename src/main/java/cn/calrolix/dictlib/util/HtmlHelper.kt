/*
 * Strips HTML to text by removing script and style blocks with their contents first, then any
 * remaining tags.
 */
package cn.calrolix.dictlib.util

import java.util.regex.Pattern

object HtmlHelper {

    /**
     * 定义script的正则表达式
     */
    private const val regEx_script = "<script[^>]*?>[\\s\\S]*?<\\/script>"

    /**
     * 定义style的正则表达式
     */
    private const val regEx_style = "<style[^>]*?>[\\s\\S]*?<\\/style>"

    /**
     * 定义HTML标签的正则表达式
     */
    private const val regEx_html = "<[^>]+>"


    /**
     * Each pass works on the previous pass's output. The generic tag pass must run last, or it
     * would drop only the script and style tags and keep their contents.
     */
    fun delHTMLTag(htmlStr: String): String? {
        // 过滤script标签
        var htmlStr = htmlStr
        var pattern = Pattern.compile(regEx_script, Pattern.CASE_INSENSITIVE)
        var matcher = pattern.matcher(htmlStr)
        htmlStr = matcher.replaceAll("")

        // 过滤style标签
        pattern = Pattern.compile(regEx_style, Pattern.CASE_INSENSITIVE)
        matcher = pattern.matcher(htmlStr)
        htmlStr = matcher.replaceAll("")

        // 过滤HTML标签
        pattern = Pattern.compile(regEx_html, Pattern.CASE_INSENSITIVE)
        matcher = pattern.matcher(htmlStr)
        htmlStr = matcher.replaceAll("")
        // Trims every character at or below a space, control characters included, from both ends.
        return htmlStr.trim { it <= ' ' }
    }
}
