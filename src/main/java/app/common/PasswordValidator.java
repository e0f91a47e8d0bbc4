/*
 * Two independent static checks on a candidate password: its length, and how many character
 * classes it mixes.
 */
package app.common;

public class PasswordValidator {
    public static boolean isValidLength(String password) {
        return password.length() >= 8 && password.length() <= 16;
    }
    // 字母、数字、符号中至少包含两类
    public static boolean hasMixedCharacterTypes(String password) {
        int typesCount = 0;
        boolean hasLetters = password.matches(".*[a-zA-Z].*");
        boolean hasNumbers = password.matches(".*\\d.*");
        // Example: "abc12345" has letters and digits, count 2, passes; "abcdefgh" counts 1 and
        // fails; a space belongs to no class.
        boolean hasSymbols = password.matches(".*[!@#$%^&*()_+.\\-=\\[\\]{};':\",./<>?].*");
        if (hasLetters) {
            typesCount++;
        }
        if (hasNumbers) {
            typesCount++;
        }
        if (hasSymbols) {
            typesCount++;
        }
        return typesCount >= 2;
    }
}
