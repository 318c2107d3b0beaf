/*
 * Declares an empty class with no members.
 */
package cn.lanvatia.time.utils;

public class ContactDialog {
}
