package app.notification;

import app.api.error.ApiError;

import f.d.b.f_2;
import f.g_2;

@g_2(d1 = "\0\u0016\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\b6\u0018\u00002\u00020\u0001:\u0002\u0003\u0004B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002\u0082\u0001\u0002\u0005\u0006\u00a8\u0006\u0007", d2 = {"Ljp/co/drecom/tt/notification/TTNotificationData;", "", "()V", "Failure", "Token", "Ljp/co/drecom/tt/notification/TTNotificationData$Token;", "Ljp/co/drecom/tt/notification/TTNotificationData$Failure;", "app_productionEnRelease"}, mv = {1, 1, 15})
public abstract class TokenResult {
    public static final class Failure extends TokenResult {
        public final ApiError error;

        public Failure(ApiError error) {
            super(null);
            if (error != null) {
                this.error = error;
            } else {
                f.d.b.i.a("error");
                throw null;
            }
        }

        public boolean equals(Object o) {
            if (this != o) {
                if (!(o instanceof Failure)) {
                    return false;
                }
                Failure other = (Failure) o;
                if (!f.d.b.i.a(this.error, other.error)) {
                    return false;
                }
            }
            return true;
        }

        public int hashCode() {
            ApiError error = this.error;
            if (error != null) {
                return error.hashCode();
            }
            return 0;
        }

        public String toString() {
            StringBuilder sb = d.b.c.a.a_2.a("Failure(error=");
            sb.append(this.error);
            sb.append(")");
            return sb.toString();
        }
    }

    public TokenResult(f_2 marker) {
    }

    public static final class Token extends TokenResult {
        public final String value;

        public Token(String value) {
            super(null);
            if (value != null) {
                this.value = value;
            } else {
                f.d.b.i.a("value");
                throw null;
            }
        }

        public boolean equals(Object o) {
            if (this != o) {
                if (!(o instanceof Token)) {
                    return false;
                }
                Token other = (Token) o;
                if (!f.d.b.i.a((Object) this.value, (Object) other.value)) {
                    return false;
                }
            }
            return true;
        }

        public int hashCode() {
            String str = this.value;
            if (str != null) {
                return str.hashCode();
            }
            return 0;
        }

        public String toString() {
            StringBuilder sb = d.b.c.a.a_2.a("Token(value=");
            sb.append(this.value);
            sb.append(")");
            return sb.toString();
        }
    }

    public TokenResult() {
    }

}
