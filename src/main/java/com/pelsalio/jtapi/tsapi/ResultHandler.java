/*
 * Records the result carried by a reply. Only ShortMessage4 data is used: its flags become status.
 * When status is not 1 and the private data is VersionInfo, outcome and cause are derived from it.
 * The getters expose these values.
 */
package com.pelsalio.jtapi.tsapi;

final class ResultHandler
	implements EventHandler
{
	TsapiDevice call;
	String label;
	String detail;
	int status;
	int outcome;
	int cause;

	ResultHandler(TsapiDevice callObject, String title, String comments)
	{
		// outcome and cause stay 0 unless a reply with a status other than 1 sets them.
		status = 1;
		outcome = 0;
		cause = 0;
		call = callObject;
		label = title;
		detail = comments;
	}

	public void handleEvent(EventMessage eventMessage)
	{
		if(eventMessage == null || !(eventMessage.data instanceof ShortMessage4))
		{
			return;
		} else
		{
			status = ((ShortMessage4)eventMessage.data).flags;
			if(status != 1 && (eventMessage.privateData instanceof VersionInfo))
			{
				// Major 3 gives outcome 1 and major 4 gives 2; any other major leaves outcome
				// unchanged. Minor 0 sets cause 7, so major 4 with minor 0 gives outcome 2 and
				// cause 7.
				short major = ((VersionInfo)eventMessage.privateData).major;
				if(major == 3)
					outcome = 1;
				else
				if(major == 4)
					outcome = 2;
				if(((VersionInfo)eventMessage.privateData).minor == 0)
					cause = 7;
			}
			return;
		}
	}

	int getStatus()
	{
		return status;
	}

	int getOutcome()
	{
		return outcome;
	}

	int getCause()
	{
		return cause;
	}
}
