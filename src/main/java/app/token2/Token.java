/*
 * Value holder for a token string. Two Tokens are equal when their strings are equal, compared
 * null-safely, and hashCode and toString are derived from that same string.
 */
package app.token2;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Objects;

@KeepForSdk
public class Token {
    @KeepForSdk
    public Token(String str) {
        this.value = str;
    }

    private String value;

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Token)) {
            return false;
        } else {
            return Objects.equal(value, ((Token) obj).value);
        }
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(new Object[]{value});
    }

    @Override
    public String toString() {
        return Objects.toStringHelper(this).add("token", value).toString();
    }

}
