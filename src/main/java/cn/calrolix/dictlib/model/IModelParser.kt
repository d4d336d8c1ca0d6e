/*
 * Converts a target-language string into another string; Word calls parse when it is built.
 */
package cn.calrolix.dictlib.model

interface IModelParser {
fun parse(langTo: String): String
fun parseSynonym(langTo: String): String
}
