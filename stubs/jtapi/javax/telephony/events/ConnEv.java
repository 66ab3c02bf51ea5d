// Stand-in for the JTAPI API (javax.telephony); not the real library.
package javax.telephony.events;

import javax.telephony.Connection;

public interface ConnEv extends CallEv {
    Connection getConnection();
}
