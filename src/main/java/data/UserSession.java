/*
 * Session state held only in memory. The static currentUser and flags are read and written
 * directly, while the current Exam lives in the single instance reached through
 * UserSession.instance.
 */
package data;

import com.dalmevex.exam.entity.Apply;
import com.dalmevex.exam.entity.Exam;
import com.dalmevex.exam.entity.UserBean;

/**
 * The signed-in user, the exam being studied and the choices of the real-name flow, for the life
 * of the process.
 */
public class UserSession {

    public static UserBean currentUser;
    /** Real-name flow: the faculty path, which asks for the practice certificate and licence. */
    public static boolean practiceMode;
    /** Real-name flow: a first certification, which has no past completion certificate. */
    public static boolean hidePastCompletion;
    /** Real-name flow: a first certification, which asks for the graduation certificate. */
    public static boolean requireGraduation;

    public static final UserSession instance = new UserSession();

    private Exam currentExam;

    public Exam getCurrentExam() {
        return currentExam;
    }

    public void setCurrentExam(Exam currentExam) {
        this.currentExam = currentExam;
    }

    /** Exams sat in the current exam's apply, 0 without one. */
    public int getExamCount() {
        // Either the exam or its apply may be missing, and both cases give 0 instead of a null
        // dereference.
        Apply apply = currentExam == null ? null : currentExam.getApply();
        return apply == null ? 0 : apply.getExamCount();
    }

    /** The pass state of the current exam's apply (2 = passed), 0 without one. */
    public int getIsPass() {
        // Same guard as getExamCount, so 0 can mean no apply as well as a pass state of 0.
        Apply apply = currentExam == null ? null : currentExam.getApply();
        return apply == null ? 0 : apply.getIsPass();
    }

    public static class CourseTypes {
        /** Indexed by courseType: 0 courseware, 1 textbook, 2 syllabus. */
        public static final String[] names = {"课件", "教材", "教学大纲"};
    }
}
