package app.scan;

import androidx.fragment.app.m_2;

/**
 * Common base for scan fragments. Declares no members of its own.
 */
public class ScanBaseFragment extends m_2 {
}
