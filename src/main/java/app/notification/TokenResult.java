/*
 * Two-case result: Token holds a non-null string and Failure a non-null ApiError. Each constructor
 * rejects null through the Kotlin null check, which throws. Each case has value equality on its
 * single field, with hashCode and toString derived from that field, so two Tokens with the same
 * string are equal.
 */
package app.notification;

import app.api.error.ApiError;

import kotlin.jvm.internal.Intrinsics;

public abstract class TokenResult {
    public static final class Failure extends TokenResult {
        public final ApiError error;

        public Failure(ApiError error) {
            super(null);
            if (error != null) {
                this.error = error;
            } else {
                Intrinsics.checkParameterIsNotNull(error, "error");
                throw null;
            }
        }

        /**
         * The same reference is equal at once; otherwise o must be a Failure whose error matches
         * by the null-safe Intrinsics.areEqual.
         */
        public boolean equals(Object o) {
            if (this != o) {
                if (!(o instanceof Failure)) {
                    return false;
                }
                Failure other = (Failure) o;
                if (!Intrinsics.areEqual(this.error, other.error)) {
                    return false;
                }
            }
            return true;
        }

        public int hashCode() {
            ApiError error = this.error;
            // The constructor guarantees a non-null error, so the result is error.hashCode(); 0
            // covers only null.
            if (error != null) {
                return error.hashCode();
            }
            return 0;
        }

        public String toString() {
            // Gives "Failure(error=" plus the error's own toString and ")".
            StringBuilder sb = new StringBuilder("Failure(error=");
            sb.append(this.error);
            sb.append(")");
            return sb.toString();
        }
    }

    /**
     * The argument is ignored; both subclasses pass null.
     */
    public TokenResult(Object marker) {
    }

    public static final class Token extends TokenResult {
        public final String value;

        public Token(String value) {
            super(null);
            if (value != null) {
                this.value = value;
            } else {
                Intrinsics.checkParameterIsNotNull(value, "value");
                throw null;
            }
        }

        /**
         * Matches only another Token whose string is equal, so Token("abc") equals a second
         * Token("abc").
         */
        public boolean equals(Object o) {
            if (this != o) {
                if (!(o instanceof Token)) {
                    return false;
                }
                Token other = (Token) o;
                if (!Intrinsics.areEqual(this.value, other.value)) {
                    return false;
                }
            }
            return true;
        }

        /**
         * Token("abc") hashes the same as "abc".hashCode(), matching equals.
         */
        public int hashCode() {
            String str = this.value;
            if (str != null) {
                return str.hashCode();
            }
            return 0;
        }

        public String toString() {
            // Token("abc") prints as "Token(value=abc)".
            StringBuilder sb = new StringBuilder("Token(value=");
            sb.append(this.value);
            sb.append(")");
            return sb.toString();
        }
    }

    public TokenResult() {
    }

}
