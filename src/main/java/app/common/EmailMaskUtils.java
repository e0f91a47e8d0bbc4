/*
 * Masks an email by keeping at most three name characters, then "***", then the domain.
 */
package app.common;

/**
 * 隐藏用户邮箱
 */
public class EmailMaskUtils {
    public static String maskEmail(String email) {
        if (email == null || email.isEmpty()) {
            return "";
        }
        int atIndex = email.indexOf('@');
        // '@' absent (-1) or first (0) returns the input unchanged.
        if (atIndex <= 0) {
            return email; // No '@' or invalid email format
        }
        String namePart = email.substring(0, atIndex);
        String domainPart = email.substring(atIndex);
        // A name of "alice" keeps "ali"; a name of "ab" keeps "ab".
        String maskedName = namePart.substring(0, Math.min(3, namePart.length())) + "***";
        return maskedName + domainPart;
    }
}
