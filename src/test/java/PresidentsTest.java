/*
 * Sets president number 43 on a new Presidents model and checks each field it then gives, with the
 * died, age and burial fields empty for this row.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PresidentsTest {

    @Test
    public void theLastNumberIsInsideEveryLookUpRange() {
        Presidents model = new Presidents();
        model.setPresidentNumber(Presidents.parseOrZero("43"));
        assertEquals("George Walker Bush", Presidents.toDisplayString(model.getNameValue()));
        assertEquals("Office 2001-2004", model.getOfficeText());
        assertEquals("Born 06 Jul 1946", model.getBornText());
        assertEquals("New Haven, Connecticut", Presidents.toDisplayString(model.getBirthplaceValue()));
        // The text getters keep their label and its trailing space even when the value after it is
        // empty.
        assertEquals("Died ", model.getDiedText());
        assertEquals("Age ", model.getAgeText());
        assertEquals("", Presidents.toDisplayString(model.getBurialValue()));
    }
}
