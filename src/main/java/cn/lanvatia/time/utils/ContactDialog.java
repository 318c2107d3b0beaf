package cn.lanvatia.time.utils;

// Only its type is used, by an unused field of MainActivity.
public class ContactDialog {
}
