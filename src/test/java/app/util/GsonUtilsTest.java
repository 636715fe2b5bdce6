/*
 * Pins down list parsing in GsonUtils: array order is kept, JSON null elements stay as null
 * entries instead of being dropped, an empty array gives an empty list, and a JSON object where an
 * array is expected throws IllegalStateException.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalmevex.exam.entity.Exam;
import com.dalmevex.exam.entity.Major;

import org.junit.Test;

import java.util.ArrayList;

/** The list rules that every list screen rests on. */
public class GsonUtilsTest {

    @Test
    public void arrayParsesInOrderWithNullEntriesKept() {
        ArrayList<Major> majors = GsonUtils.parseMajorList(
                "[{\"majorId\":3,\"name\":\"内科护理\"},null,{\"majorId\":1,\"name\":\"外科护理\"}]");

        assertEquals(3, majors.size());
        assertEquals(3, majors.get(0).getMajorId());
        assertEquals("内科护理", majors.get(0).getName());
        // The null element keeps its slot, so the entries after it keep their positions.
        assertNull(majors.get(1));
        assertEquals("外科护理", majors.get(2).getName());
    }

    @Test
    public void emptyArrayGivesEmptyList() {
        ArrayList<Exam> exams = GsonUtils.parseExamList("[]");

        assertTrue(exams.isEmpty());
    }

    @Test(expected = IllegalStateException.class)
    public void objectWhereArrayExpectedThrows() {
        GsonUtils.parseExamList("{\"erId\":1}");
    }
}
