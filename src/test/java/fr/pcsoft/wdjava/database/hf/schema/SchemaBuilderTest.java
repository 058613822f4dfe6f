package fr.pcsoft.wdjava.database.hf.schema;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SchemaBuilderTest
{
	/** Values are converted by item type: a binary memo from its Base64 text, text memos and other types as they are. */
	@Test
	public void valuesConvertByItemType()
	{
		assertArrayEquals("Hi!".getBytes(StandardCharsets.UTF_8), (byte[]) SchemaBuilder.convertValue("SGkh", 34));
		assertEquals("abc", SchemaBuilder.convertValue("abc", 11));
		assertEquals(12, SchemaBuilder.convertValue(12, 8));
	}
}
