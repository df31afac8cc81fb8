/*
 * Checks that EaseConversationExtUtils keeps the top flag and the draft together in one
 * conversation ext field, with neither write overwriting the other, and checks how it treats an
 * ext field that is not JSON.
 */
package com.ralteno.wukongcar.ui;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.utils.EaseConversationExtUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The conversation's ext field keeps the top flag and the draft side by side. */
@RunWith(RobolectricTestRunner.class)
public class ConversationExtFieldTest {

    @Test
    public void topFlagAndDraftLiveSideBySideAndMalformedReadsAsNone() {
        EMConversation conversation = EMConversation.getConversation("ext-field-test");
        EaseConversationExtUtils.setConversationTop(conversation, true);
        EaseConversationExtUtils.setConversationDraft(conversation, "草稿");
        assertTrue(EaseConversationExtUtils.getConversationTop(conversation));
        // Clearing the top flag must leave the draft that was set before it.
        EaseConversationExtUtils.setConversationTop(conversation, false);
        assertFalse(EaseConversationExtUtils.getConversationTop(conversation));
        assertEquals("草稿", EaseConversationExtUtils.getConversationDraft(conversation));

        // With an unparsable ext field, both reads fall back: false for the top flag and an empty
        // draft.
        conversation.setExtField("{not json");
        assertFalse(EaseConversationExtUtils.getConversationTop(conversation));
        assertEquals("", EaseConversationExtUtils.getConversationDraft(conversation));
        // Writing the top flag onto the malformed field leaves the stored text as it was.
        EaseConversationExtUtils.setConversationTop(conversation, true);
        assertEquals("{not json", conversation.getExtField());
    }
}
